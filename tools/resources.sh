#!/usr/bin/env bash
# Build step (run by the pom in generate-sources): puts the AARs' classes on the class
# path, compiles the project's and the AARs' resources with aapt into the resource apk
# that Robolectric reads, generates R for every package that needs one, and writes
# Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
aars="$target/aar"
classes="$target/classes"
gen="$target/generated-sources/r"
framework=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p "$classes" "$gen"

# Packages of the project that import an R the first commit does not hold.
own="com.sf.trtms.component.tocwallet com.sf.trtms.lib.base com.sf.trtms.lib.http com.sf.trtms.lib.permission
com.sf.trtms.lib.photo com.sf.trtms.lib.widget com.sf.walletlibrary com.sf.tbp.lib.slwidget com.sf.tbp.lib.zalsatia"

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$aars"/*.aar; do
    dir=${aar%.aar}
    if [ ! -f "$dir/.unpacked" ]; then
        unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
        [ -f "$dir/classes.jar" ] && { unzip -qqo "$dir/classes.jar" -d "$classes" -x 'META-INF/*' || true; }
        for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && { unzip -qqo "$jar" -d "$classes" -x 'META-INF/*' || true; }; done
        touch "$dir/.unpacked"
    fi
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
    if [ -f "$dir/AndroidManifest.xml" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        [ -n "$pkg" ] && packages+=("$pkg")
    fi
done
for pkg in $own; do packages+=("$pkg"); done
# The refresh layout AARs name the old support library: point them at AndroidX (tools/jetify.py).
[ -d "$classes/com/scwang" ] && python3 "$base/tools/jetify.py" "$classes/com/scwang"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")
rm -f "$target/resources.ap_"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
    "${asset_args[@]}" \
    -I "$framework" --extra-packages "$extra" \
    -J "$gen" -F "$target/resources.ap_"

mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
PROPS
