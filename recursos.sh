#!/usr/bin/env bash
# Descomprime los AAR que copia maven-dependency-plugin y genera R.java y target/resources.ap_ con aapt.
set -e
cd "$(dirname "$0")/target"
rm -rf aar generated-sources/r
mkdir -p aar classes test-classes generated-sources/r

# Cada AAR en su carpeta; sus clases van a target/classes (las de prueba a target/test-classes)
for tipo in main test; do
    destino=classes
    [ "$tipo" = test ] && destino=test-classes
    for f in aar-$tipo/*.aar; do
        [ -f "$f" ] || continue
        d=aar/$tipo/$(basename "$f" .aar)
        mkdir -p "$d"
        unzip -qo "$f" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] && unzip -qo "$j" -d "$destino" -x 'META-INF/*'
        done
    done
done

recursos=""
paquetes=""
for d in aar/main/*; do
    [ -d "$d/res" ] && recursos="$recursos -S $d/res"
    paquetes="$paquetes:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done

aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S ../src/main/res $recursos \
    --extra-packages "${paquetes#:}" \
    -J generated-sources/r -F resources.ap_
