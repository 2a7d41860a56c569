#!/bin/bash
# Links the app's resources with every AAR's res/ through Debian's aapt (v1) against the framework
# resources of API 29, writing R for com.fh.wifisecretary and the extra packages, and the resource APK.
# Usage: aapt.sh <basedir> <target> <framework-res.apk>
set -e
base=$1; target=$2; framework=$3
out=$target/aar-res
rm -rf "$out" "$target/generated-sources/r"; mkdir -p "$out" "$target/generated-sources/r"
res_args=(-S "$base/src/main/res")
packages=com.syrerix.videobilibiliplayer:com.umeng.umcrash:androidx.room
for aar in "$target"/aar/*/; do
  [ -d "$aar/res" ] || continue
  name=$(basename "$aar")
  pkg=$(tr '\n' ' ' < "$aar/AndroidManifest.xml" | grep -o '<manifest[^>]*>' | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2)
  cp -r "$aar/res" "$out/$name"
  # aapt2-only forms that aapt v1 rejects
  find "$out/$name" -name '*.xml' -path '*/values*' -exec perl -0pi -e \
    's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g; s#<declare-styleable.*?</declare-styleable>#(my $d = $&) =~ s{<attr\b[^>]*name="android:[^"]*"[^>]*>}{(my $a = $&) =~ s/\s+format="[^"]*"//; $a}ge; $d#gse' {} +
  find "$out/$name" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$out/$name")
  [ -n "$pkg" ] && packages="$packages:$pkg"
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --custom-package com.fh.wifisecretary --extra-packages "$packages"
