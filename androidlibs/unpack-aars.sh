#!/usr/bin/env bash
# Unpacks each AAR copied to $1/aars into $1/aar/<name>/ and merges its classes into $1/classes.
set -euo pipefail
target=$1
mkdir -p "$target/aar" "$target/classes"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  [ "$dir/.done" -nt "$aar" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    tmp="$target/unpack-tmp"; rm -rf "$tmp"
    unzip -q -o "$jar" -d "$tmp" -x 'META-INF/MANIFEST.MF' 'module-info.class'
    # Each library's Kotlin module file keeps its own name, or one (core.kotlin_module) hides another's
    for module in "$tmp"/META-INF/*.kotlin_module; do
      [ -f "$module" ] && mv "$module" "$tmp/META-INF/$name.$(basename "$module")"
    done
    cp -r "$tmp"/. "$target/classes"/
    rm -rf "$tmp"
  done
  touch "$dir/.done"
done
