#!/bin/sh
# Stages the sources that are in the build, unpacks the AARs and links the resources with aapt2.
set -e
T=target
rm -rf $T/src $T/flat $T/generated-sources/r
mkdir -p $T/src $T/flat $T/generated-sources/r $T/classes $T/aar-x
# Sources: src/main/java less the files listed in build/not-in-build.txt
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > $T/all-sources.txt
grep -v '^#' build/not-in-build.txt | grep -v '^$' | sort > $T/skip.txt || true
comm -23 $T/all-sources.txt $T/skip.txt > $T/in-build.txt
(cd src/main/java && tar -cf - -T ../../../$T/in-build.txt) | tar -xf - -C $T/src
# AARs: classes into target/classes, resources compiled for aapt2
RES=""
PKGS="com.pingplusplus.android"
for aar in $T/aar/*.aar; do
  n=$(basename "$aar" .aar)
  d=$T/aar-x/$n
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o $T/flat/$n.zip
    RES="$RES -R $T/flat/$n.zip"
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt2 compile --dir src/main/res -o $T/flat/app.zip
awk '/public static final int/ {gsub(/;/,""); printf "nortavel.zhihuiyou.com.zhytmc:id/%s = 0x%08x\n", $5, $7}' \
  src/main/java/app/databinding/ResourceIds.java > $T/stable-ids.txt
aapt2 link -o $T/resources.ap_ -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --auto-add-overlay $RES $T/flat/app.zip \
  -A src/main/assets --java $T/generated-sources/r --stable-ids $T/stable-ids.txt \
  --extra-packages "$PKGS"
