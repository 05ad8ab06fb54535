#!/usr/bin/env bash
# Starts the program under Robolectric, its host here (the Application, then the manifest's launcher
# activity), and prints what its first screen shows. StartTest starts the host's stand-ins first: the
# backend (backend.BackendServer on port 8080, unless one already runs there) and the device's key
# store (keystore.AndroidKeyStoreStandIn). Build first: mvn -B -ntp test
cd "$(dirname "$0")"
if [ ! -f app/target/classes/com/pelranex/PelranexApplication.class ] || [ ! -f app/target/classes/com/pelranex/main/MainActivity.class ]; then
  echo "The start chain (com.pelranex.PelranexApplication, com.pelranex.main.MainActivity) is not in the build yet:"
  echo "the program cannot start. See README.md, 'What is built'."
  exit 1
fi
exec mvn -B -ntp -q -pl app -am test-compile surefire:test@host -Dtest=StartTest -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false
