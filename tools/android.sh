#!/usr/bin/env bash
# The Android steps Maven has no plugin for, run from the pom:
#   resources  compile src/main/res and the AARs' res with aapt into R (for the app and each AAR package),
#              write BuildConfig
#              and the resource package Robolectric reads; put the AARs' classes on the class path
#   bindings   drop the ButterKnife bindings generated for classes whose _ViewBinding the tree holds
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
case "$1" in
resources)
  FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
  res=(-S src/main/res) pkgs=()
  mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
  for f in "$T"/aar/*.aar; do
    aar="${f%.aar}"
    [ -d "$aar" ] || unzip -qo "$f" -d "$aar"
    [ -d "$aar/res" ] && res+=(-S "$aar/res")
    if [ -f "$aar/AndroidManifest.xml" ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)
      [ -n "$p" ] && pkgs+=("$p")
    fi
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -qo "$jar" -x 'META-INF/*' -d "$T/classes" || [ $? -eq 11 ]; }
    done
  done
  extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.ixronex.app | paste -sd: -)
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    $( [ -d src/main/assets ] && echo -A src/main/assets ) \
    -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
  printf 'package com.ixronex.app;\n\npublic final class BuildConfig {\n  public static final boolean DEBUG = true;\n}\n' \
    > "$T/generated-sources/r/com/ixronex/app/BuildConfig.java"
  cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.ixronex.app
EOF
  ;;
bindings)
  gen="$T/generated-sources/butterknife"
  [ -d "$gen" ] || exit 0
  (cd "$gen" && find . -name '*_ViewBinding.java') | while read -r f; do
    [ -f "src/main/java/$f" ] && rm -f "$gen/$f"
  done
  ;;
esac
