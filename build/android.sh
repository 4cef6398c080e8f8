#!/usr/bin/env bash
# Run by Maven (generate-sources) after the AARs are copied into target/aar-files: unpacks them,
# puts their classes on the class path, links the app's and the libraries' resources with aapt, and writes the
# configuration through which Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/aars $t/classes $t/test-classes/com/android/tools $t/generated-sources/r

res_args=()
packages=()
for file in $t/aar-files/*.aar; do
    name=$(basename "$file" .aar)
    aar=$t/aars/$name/
    [ -d "$aar" ] || unzip -qo "$file" -d "$aar"

    # androidx.test's AARs, which Robolectric brings, are needed by the tests only.
    case "$name" in
        monitor|espresso-idling-resource) out=$t/test-classes ;;
        *) out=$t/classes ;;
    esac
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
    done
    if [ -d "$aar"res ]; then
        # Fix-ups for what Debian's aapt does not read in these AARs.
        find "$aar"res -name '*.xml' -exec sed -i -E \
            -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' \
            -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
            -e 's/"@id\//"@+id\//g' {} +
        res_args+=(-S "${aar}res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_args[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r --extra-packages "$extra" -F $t/resources.ap_

base=$(pwd)/$t
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$base/resources.ap_
android_merged_assets=$(pwd)/src/main/assets
android_custom_package=guess.kowerq.songs
PROPS
