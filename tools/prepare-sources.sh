#!/usr/bin/env bash
# Runs at generate-sources (pom.xml). Links the sources that build (all of src/main/java and stubs/ less
# build-excluded.txt and stubs/server) into target/sources, unpacks the AAR libraries, runs Debian's aapt for R and
# the resource apk, and writes Robolectric's test_config.properties.
set -euo pipefail
framework_res=${1:-/usr/share/android-framework-res/framework-res.apk}
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
cd "$base"

# 1. Sources
rm -rf "$target/sources"
mkdir -p "$target/sources"
excluded=$(mktemp)
grep -v '^\s*#' build-excluded.txt | awk 'NF {print $1}' | sort -u > "$excluded"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) \
  | comm -23 - "$excluded" | while read -r f; do
    mkdir -p "$target/sources/$(dirname "$f")"
    ln -s "$base/src/main/java/$f" "$target/sources/$f"
  done
rm -f "$excluded"
if [ -d stubs ]; then
  # stubs/server (the stand-in back end) is compiled beside the tests (pom.xml), not into the app
  (cd stubs && find . -path ./server -prune -o -type f \( -name '*.kt' -o -name '*.java' \) -print | sed 's|^\./||') \
    | while read -r f; do
    mkdir -p "$target/sources/stubs/$(dirname "$f")"
    ln -s "$base/stubs/$f" "$target/sources/stubs/$f"
  done
fi

# 2. AARs: classes onto the classpath, res copies mended for aapt 10
mkdir -p "$target/classes" "$target/aar"
res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF'
    done
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i \
        -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
        -e '/<attr [^>]*name="android:/ s| format="[^"]*"||'
      find "$dir/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -e 's|"@id/|"@+id/|g'
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

# 3. aapt: R classes and the resource apk in one run, so that the ids agree
rm -rf "$target/generated-sources/aapt"
mkdir -p "$target/generated-sources/aapt"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.veldavan.veldavan' | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework_res" -J "$target/generated-sources/aapt" --extra-packages "$extra" -F "$target/resources.ap_"

# 4. Robolectric's test config
mkdir -p "$target/test-config/com/android/tools"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.veldavan.veldavan
PROPS
