# Builds the XzzHappyLib stand-in (stubs/native) into target/native for -Djava.library.path.
set -e
J=$(dirname $(dirname $(readlink -f $(which javac))))
mkdir -p target/native
gcc -shared -fPIC -I$J/include -I$J/include/linux -o target/native/libXzzHappyLib.so stubs/native/XzzHappyLib.c
