#!/usr/bin/env bash
# Unpacks the AARs that the build copied to target/aar/files, puts their classes into
# target/classes, and links src/main/res with their resources through Debian's aapt.
# R.java for the project's packages and the AARs' own packages goes to target/generated-sources/r;
# the linked resources go to target/resources.ap_, which Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
PROJECT_PACKAGES="com.beltera.mcs com.beltera.cardappbiometric com.q2.app.core com.q2.push com.q2.q2_ui_components com.lanteza com.app.q2.modules.push.q2_push_service com.q2.app.modules.pridalia_zelle_sdk com.q2.q2_mrdc_camera com.pridalia.dps.mobile.sdk com.q2.app.modules.ondot_cardhub"
rm -rf "$T/included-sources"
mkdir -p "$T/classes" "$T/generated-sources/r"
ressets=()
packages=()
for aar in "$T"/aar/files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
    done
    if [ -d "$dir/res" ]; then
      # Debian's aapt is older than these AARs: rewrite what it can't read, on these copies only.
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
        s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
        s/\s+android:lStar="[^"]*"//g;
        s/<attr name="android:lStar"\s*\/>//g;
        s{(<attr\b[^>]*>)}{my $t = $1; $t =~ s/\s+format="[^"]*"// if $t =~ /name="android:/; $t}ge;
        s/"\@id\//"\@+id\//g;
        s/>\@id\//>\@+id\//g;'
      find "$dir/res" -path '*/color*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e 's/\s+app:lStar="[^"]*"//g'
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then ressets+=(-S "$dir/res"); fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -s "$dir/R.txt" ]; then packages+=("$pkg"); fi
done
extra=$(printf '%s\n' $PROJECT_PACKAGES "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${ressets[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/resources.ap_"
# Without android:lStar (dropped above), R lacks ColorStateListItem_android_lStar, which core's
# colour-state-list inflater reads (SwitchCompat's tints): point it at the app:lStar entry, which
# the rewritten colours never set either.
find "$T/generated-sources/r" -name R.java -print0 | xargs -0 -r perl -0pi -e \
  's/(public static final int ColorStateListItem_lStar = (\d+);)/$1\n        public static final int ColorStateListItem_android_lStar = $2;/ unless /ColorStateListItem_android_lStar/'
