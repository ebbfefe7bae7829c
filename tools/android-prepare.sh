#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven cannot put on a class
# path, makes R.java and the resource package with Debian's aapt, and writes the file through
# which Robolectric finds the app's manifest, resources and assets.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
    sudo_cmd=""
    [ "$(id -u)" -ne 0 ] && sudo_cmd="sudo"
    $sudo_cmd apt-get update -qq
    $sudo_cmd apt-get install -y -qq aapt android-framework-res >/dev/null
fi

# Main AAR classes go into the output folder, which is on the compile and test class paths; the
# test AARs' classes go to a folder that surefire adds to the test class path.
unpack() {
    local kind="$1" classes="$2"
    mkdir -p "$classes"
    for aar in "$target/aar/$kind"/*.aar; do
        local dir="${aar%.aar}"
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$classes"; fi
    done
}
unpack main "$target/classes"
unpack test "$target/aar/test-classes"

res_args=()
for dir in "$target/aar/main"/*/; do
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done
gen="$target/generated-sources/r"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -A "$base/src/main/assets" \
    -I "$framework" \
    -J "$gen" -F "$target/resources.ap_" \
    --extra-packages androidx.appcompat:androidx.core:androidx.recyclerview:com.airbnb.lottie:com.bumptech.glide

config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.ralbevio.keyboardforiphone13
PROPS
