#!/usr/bin/env bash
# Unpacks the .aar libraries that maven-dependency-plugin copied to target/aars: their classes go
# into target/classes, their res/ is linked with the app's by Debian's aapt, which writes every R.
set -e
cd "$(dirname "$0")"
T=${1:-target}; A=$T/aars; GEN=$T/generated-sources/r
mkdir -p $T/classes $GEN $T/classes/com/android/tools
args=(); pkgs=()
for aar in $A/*.aar; do
  d=${aar%.aar}
  [ -d "$d" ] || unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*'
  if [ -d "$d/res" ]; then args+=(-S "$d/res"); fi
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J $GEN -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${args[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
cat > $T/classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(realpath $T)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=renralio.edumagzine.com.ActivePassiveMCQ
P
# In an APK assets/ sits at the root, where the class loader finds it (iText opens assets/FreeSans.ttf so).
mkdir -p $T/classes/assets && cp -r src/main/assets/. $T/classes/assets/
