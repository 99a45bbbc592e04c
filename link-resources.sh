#!/usr/bin/env bash
# Links the app's resources with androidx's by Debian's aapt2, keeping the ids of the committed R.java,
# and puts the classes of the AARs that Maven copied to target/aar on the class path.
set -euo pipefail
t=target
pkg=com.ralvivel.personalitytest
rm -rf $t/aar/x $t/res-zip $t/generated-sources/r && mkdir -p $t/aar/x $t/res-zip $t/generated-sources/r $t/classes $t/test-classes

# Every resource named in R.java keeps its id: "public static int next = 2131820744;" in class string
# becomes "com.ralvivel.personalitytest:string/next = 0x7f1100c8".
awk -v p=$pkg '/static final class/ {c=$5} c != "styleable" && /public static int [A-Za-z0-9_]+ = [0-9]+;/ {
    sub(";", "", $6); printf "%s:%s/%s = 0x%08x\n", p, c, $4, $6 }' src/main/java/com/ralvivel/personalitytest/R.java > $t/stable-ids.txt

for aar in $t/aar/main/*.aar; do
    name=$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$t/aar/x/$name"
    unzip -qo "$t/aar/x/$name/classes.jar" -d $t/classes -x 'META-INF/*'
    if [ -d "$t/aar/x/$name/res" ]; then
        aapt2 compile --dir "$t/aar/x/$name/res" -o "$t/res-zip/$name.zip"
    fi
done
# Robolectric's own AARs are for the tests only.
for aar in $t/aar/test/*.aar; do
    [ -f "$t/aar/main/$(basename "$aar")" ] && continue
    unzip -p "$aar" classes.jar > $t/aar/x/test.jar
    unzip -qo $t/aar/x/test.jar -d $t/test-classes -x 'META-INF/*'
done

aapt2 compile --dir src/main/res -o $t/res-zip/app.zip
# core first, appcompat after its resources, the app last so that it wins.
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
    --auto-add-overlay --warn-manifest-validation --non-final-ids --stable-ids $t/stable-ids.txt \
    --extra-packages androidx.appcompat.resources:androidx.appcompat:androidx.core \
    --java $t/generated-sources/r -o $t/resources.ap_ \
    -R $t/res-zip/core-1*.zip -R $t/res-zip/appcompat-resources-*.zip -R $t/res-zip/appcompat-1*.zip -R $t/res-zip/app.zip
# The committed R.java is the app's R.
rm $t/generated-sources/r/com/ralvivel/personalitytest/R.java
