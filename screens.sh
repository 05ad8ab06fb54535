#!/usr/bin/env bash
# Opens each screen under Robolectric from the program's own navigation: the *ScreensTest classes
# (account, shop, food/offers/stores, flyer/store/offer), each in a JVM of its own, started as
# StartTest starts the program (backend and key store stand-ins first). Build first: mvn -B -ntp test
cd "$(dirname "$0")"
exec mvn -B -ntp -q -pl app -am test-compile surefire:test@host -Dtest='*ScreensTest' -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false
