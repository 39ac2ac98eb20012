#!/usr/bin/env bash
# The start: builds, starts the stand-in API, launches SplashActivity under Robolectric and prints
# the screen it reaches with its visible texts.
set -euo pipefail
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false | grep -v 'WARN: Android SDK'
