#!/bin/sh
# Builds the app, packs its resources at R's ids with aapt and tests it under Robolectric.
set -e
m=~/.m2/repository
mvn -q test-compile
mkdir -p target/res/values
awk 'BEGIN { print "<resources>" } /class/ { t = $5 } /0x/ { if (t == "id") print "<item type=\"id\" name=\"" $4 "\"/>"; print "<public type=\"" t "\" name=\"" $4 "\" id=\"" substr($6, 1, 10) "\"/>" } END { print "</resources>" }' src/main/java/com/ralnerex/science13873/R.java > target/res/values/public.xml
aapt p -f --auto-add-overlay -M src/main/AndroidManifest.xml -S target/res -S src/main/res -I $m/org/robolectric/android-all/14-robolectric-10818077/*.jar -F target/res.ap_
(cd target/test-classes && unzip -p $m/androidx/test/monitor/1.8.0/*.aar classes.jar | jar x)
mvn test
