#!/usr/bin/env bash
# Starts the backend stand-in (stubs/src/main/java/backend, data in stubs/server/data) on this
# machine: stubs/server/start.sh [port], port 8080 by default. Needs only a JDK 17.
set -e
cd "$(dirname "$0")/../.."
out=$(mktemp -d)
trap 'rm -rf "$out"' EXIT
javac -d "$out" stubs/src/main/java/backend/*.java
java -cp "$out" backend.BackendServer "${1:-8080}" stubs/server/data
