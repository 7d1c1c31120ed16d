#!/bin/bash
# Unpacks the AARs Maven copied to target/aar-files: their classes go into target/classes, their res/ to aapt.
# Compiles the app's resources with theirs into target/resources.ap_ (read by Robolectric) and writes R
# for com.gallero.mycoupons, com.library.base and each AAR's own package.
set -e
cd "$(dirname "$0")"
T=target; O=${AAPT_OUT:-target}
mkdir -p $O/generated-sources/r $T/classes src/main/assets
res=(-S src/main/res)
pkgs=com.library.base
for f in $T/aar-files/*.aar; do
    d=$T/aars/$(basename "$f" .aar)
    if [ ! -d "$d" ]; then
        python3 -m zipfile -e "$f" "$d"
        [ -f "$d/classes.jar" ] && python3 -m zipfile -e "$d/classes.jar" $T/classes
    fi
    [ -d "$d/res" ] || continue
    res+=(-S "$d/res")
    pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J $O/generated-sources/r --extra-packages "$pkgs" \
    -F $O/resources.ap_
