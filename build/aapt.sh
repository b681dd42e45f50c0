# Unzips the AARs that maven-dependency-plugin copied, puts their classes on the class path
# (target/classes, target/test-classes), runs Debian's aapt over the app's and the AARs' res/ to make
# R.java (also for each AAR's package) and the resource APK, and writes the test_config.properties
# through which Robolectric finds the manifest and that APK.
set -e
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
RES=""; PKGS="com.cm.rxbus:com.solbenor.xzzlibrary"
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf $d; mkdir -p $d; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../../$d/classes.jar -x 'META-INF/*')
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    RES="$RES -S $d/res"
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
  fi
done
for a in $T/test-aar/*.aar; do
  [ -f "$a" ] || continue
  unzip -p $a classes.jar > $T/tmp.jar; (cd $T/test-classes && unzip -qo ../tmp.jar -x 'META-INF/*')
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages $PKGS
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=prironor.com.school
P
