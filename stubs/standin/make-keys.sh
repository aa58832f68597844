#!/usr/bin/env bash
# Remakes the stand-in server's self-signed key store (server.p12) and the trust store holding its
# certificate (truststore.p12), both with password "standin", for the host names in ./hosts.
set -euo pipefail
cd "$(dirname "$0")"
rm -f server.p12 truststore.p12 server.crt
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 7300 -dname "CN=Stand-in server" \
  -ext "SAN=dns:feedback.example,dns:registry.example,dns:cdn.example,dns:www.apps.example,dns:localhost" \
  -keystore server.p12 -storetype PKCS12 -storepass standin -keypass standin
keytool -exportcert -alias standin -keystore server.p12 -storepass standin -file server.crt
keytool -importcert -noprompt -alias standin -file server.crt -keystore truststore.p12 -storetype PKCS12 -storepass standin
rm server.crt
