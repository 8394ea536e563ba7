#!/usr/bin/env bash
# Starts Debian's mosquitto (unless a broker already listens) and the stand-in visa server on
# 127.0.0.1, then the app under Robolectric as Android starts it (the manifest's launcher activity
# with its Application), pointed at both, and prints the screen that opens.
# Needs the Debian packages that .ci/run installs.
set -u
cd "$(dirname "$0")/.."
port=18090
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test || exit 1
pids=""
if ! (exec 3<>/dev/tcp/127.0.0.1/1883) 2>/dev/null; then
  mosquitto -p 1883 & pids="$!"
fi
java -cp "target/test-classes:$(cat target/cp.txt)" visaserver.VisaServer $port & pids="$pids $!"
sleep 1
mvn -B -q surefire:test -Dtest=AppStartTest -Dvisa.api.url=http://127.0.0.1:$port/api/ -Dvisa.mqtt.url=tcp://127.0.0.1:1883
status=$?
kill $pids
exit $status
