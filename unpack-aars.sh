#!/usr/bin/env bash
# Runs in generate-sources: unpacks the aars that maven-dependency-plugin copied to target/aars, puts
# their classes on the class path (the test-only ones on the test class path), and has aapt build R
# and the resources apk over src/main/res and every aar's res/, for Robolectric to load.
set -euo pipefail
t=target
rm -rf $t/aar && mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=() packages=()
for aar in $t/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    unzip -qo "$aar" -d "$dir"
    case "$name" in monitor-*|espresso-idling-resource-*) classes=$t/test-classes ;; *) classes=$t/classes ;; esac
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/resources.apk
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.fenrilor.screenmirroring.castvideototv
PROPS
