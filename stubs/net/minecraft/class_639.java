// Stand-in for the game's server address (class_639): host[:port], the port 25565 when none is given.
package net.minecraft;

public final class class_639 {
    private final String host;
    private final int port;

    private class_639(String host, int port) { this.host = host; this.port = port; }

    public static class_639 method_2950(String address) {
        String host = address;
        String port = null;
        if (address.startsWith("[") && address.contains("]")) {
            host = address.substring(1, address.indexOf(']'));
            String rest = address.substring(address.indexOf(']') + 1);
            // Anything after the closing bracket other than a colon and port is dropped here,
            // while Minecraft, through Guava's HostAndPort, gives server.invalid.
            if (rest.startsWith(":")) port = rest.substring(1);
        } else if (address.indexOf(':') >= 0 && address.indexOf(':') == address.lastIndexOf(':')) {
            host = address.substring(0, address.indexOf(':'));
            port = address.substring(address.indexOf(':') + 1);
        }
        try {
            int number = port == null ? 25565 : Integer.parseInt(port);
            if (host.isEmpty() || number < 1 || number > 65535) throw new NumberFormatException(address);
            return new class_639(host, number);
        } catch (NumberFormatException invalid) {
            return new class_639("server.invalid", 25565);
        }
    }

    public String method_2952() { return host; }

    public int method_2954() { return port; }
}
