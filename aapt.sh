#!/bin/sh
# Run at generate-sources: unzips the AARs' classes into target/classes, has aapt (v1) build
# target/zouzoubai.apk (for Robolectric) and R for the app and every AAR, and compiles R.
set -e
cd target
P=; S=
for a in aar/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d classes; done
  [ -d $d/res ] && S="$S -S $d/res"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
# <id name=.../> is aapt2-only syntax
find aar -path '*/res/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
mkdir -p r
aapt package -f -m --auto-add-overlay --no-crunch --extra-packages ${P#:} -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res $S -I /usr/share/android-framework-res/framework-res.apk -J r -F zouzoubai.apk
javac -nowarn -d classes $(find r -name R.java)
