#!/usr/bin/env bash
# Lays out the sources the build compiles: src/main/java and stubs/ (but stubs/server, which the
# tests build) less the paths listed in the list file (one path a line, from the project root; a
# line ending in / leaves out the whole folder, a line !PATH keeps that file in all the same; blank
# lines and # comments are skipped). "none" as
# the list compiles everything.
# usage: select-sources.sh <basedir> <build dir> <list file|none>
set -euo pipefail
basedir=$1 out=$2/selected list=$3
rm -rf "$out"
mkdir -p "$out/src/main/java" "$out/stubs"
skip=$(mktemp)
[ "$list" != none ] && grep -v '^\s*\(#\|$\)' "$list" | sed 's|^\./||' > "$skip" || true
cd "$basedir"
{ find src/main/java -type f; [ -d stubs ] && find stubs -type f -not -path 'stubs/server/*'; } \
  | awk 'FILENAME == ARGV[1] { if ($0 ~ /^!/) keep[substr($0, 2)] = 1; else if ($0 ~ /\/$/) dirs[++n] = $0; else files[$0] = 1; next }
         $0 in keep { print; next }
         !($0 in files) { for (i = 1; i <= n; i++) if (index($0, dirs[i]) == 1) next; print }' "$skip" - \
  | xargs -r -d '\n' cp -l --parents -t "$out"
echo "select-sources: $(find "$out" -type f | wc -l) files to compile ($(grep -vc '^!' "$skip") lines of the list leave out)"
rm -f "$skip"
