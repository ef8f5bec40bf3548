#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that copy-dependencies put in target/aars,
# builds R and the resource package with aapt, and tells Robolectric where they are.
# Usage: android-prepare.sh <framework-res.apk>
set -euo pipefail
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target

mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
for aar in $T/aars/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
  fi
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d $T/classes
  fi
done

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets \
  -S $T/aars/com.android.support.appcompat-v7/res \
  -S $T/aars/com.android.support.support-compat/res \
  -S $T/aars/com.android.support.recyclerview-v7/res \
  --extra-packages android.support.v7.appcompat:android.support.compat:android.support.v7.recyclerview:elnerio.example.com.countrypicker \
  -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.pelreto.ewallet
EOF
