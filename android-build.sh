#!/usr/bin/env bash
# Build steps that Maven runs before compiling (see pom.xml):
#   unpack  unpacks each AAR that Maven copied into target/aar/NAME
#   link    puts the AARs' classes on the class path (test AARs on the test class path) and has
#           Debian's aapt make R and the resource apk from src/main/res and the AARs' res/
set -euo pipefail
T=target
case "$1" in
unpack)
    rm -rf "$T/aar"
    for aar in "$T"/aars/*.aar "$T"/test-aars/*.aar; do
        name=$(basename "$aar" .aar)
        mkdir -p "$T/aar/$name"
        unzip -qo "$aar" -d "$T/aar/$name"
        case "$aar" in "$T"/test-aars/*) touch "$T/aar/$name/.test" ;; esac
    done
    ;;
link)
    mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r"
    res=() packages=()
    for dir in "$T"/aar/*/; do
        jar="$dir/classes.jar"
        [ -f "$dir/androidx.jar" ] && jar="$dir/androidx.jar"
        dest="$T/classes"
        [ -f "$dir/.test" ] && dest="$T/test-classes"
        [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' 'module-info.class' -d "$dest"
        [ -d "$dir/res" ] && res+=(-S "$dir/res")
        if [ -s "$dir/R.txt" ]; then
            packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
        fi
    done
    extra=$(IFS=:; echo "${packages[*]}")
    aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
        -S src/main/res "${res[@]}" \
        -I /usr/share/android-framework-res/framework-res.apk \
        -J "$T/generated-sources/r" -F "$T/resources.ap_" \
        --extra-packages "$extra"
    ;;
esac
