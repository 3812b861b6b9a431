#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: their classes go on the class path (target/classes,
# or target/test-classes for the test-only ones), their res/ goes to Debian's aapt, which writes R for the
# app and each library package and the resource APK that Robolectric reads through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r src/main/assets
res=(); pkgs=()
for f in $T/aars/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n
  unzip -qo "$f" -d "$d"
  case "$n" in monitor-*|espresso-idling-resource-*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 refuses a format on an android: attr redeclared inside a declare-styleable
    find "$d/res" -name '*.xml' -path '*values*' -exec perl -pi -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g' {} +
    res+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # androidx.cardview's R is committed in src/main/java
  if [ -s "$d/R.txt" ] && [ "$pkg" != androidx.cardview ]; then pkgs+=("$pkg"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
  --extra-packages "$extra" -J $T/generated-sources/r -F $T/app.apk
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_resource_apk=$base/$T/app.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.garvovex.takie.pushtotalk.twoway.communication.free.calls
EOT
