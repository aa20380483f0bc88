#!/bin/sh
# Unpacks the AARs, then makes R.java for the app and for each library that has resources, and the resource apk
# (target/resources.ap_) that Robolectric reads, with Debian's aapt.
set -e
# Unpack each AAR that maven-dependency-plugin copied (its classes.jar goes on the class paths).
for f in target/aar-files/*.aar; do
    d="target/aar/$(basename "$f" .aar)"
    if [ ! -f "$d/classes.jar" ]; then
        mkdir -p "$d"
        (cd "$d" && jar xf "$OLDPWD/$f")
        # aapt 1 reads an id as <item type="id">, not as the newer <id> tag.
        find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"[ ]*\/>/<item type="id" name="\1"\/>/g' {} +
        # A library still built on the old support library is moved to androidx, as Android's jetifier does.
        python3 build/jetify.py "$d/classes.jar"
    fi
done
GEN=${R_GEN:-target/generated-sources/r}
mkdir -p "$GEN"
res=""
pkgs=""
for d in target/aar/*/; do
    if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then
        res="$res -S ${d}res"
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n 1)
        pkgs="$pkgs:$p"
    fi
done
aapt package -f -m --auto-add-overlay -J "$GEN" -M src/main/AndroidManifest.xml -S src/main/res $res \
    -A src/main/assets --extra-packages "${pkgs#:}" -I /usr/share/android-framework-res/framework-res.apk -F "${R_APK:-target/resources.ap_}"
