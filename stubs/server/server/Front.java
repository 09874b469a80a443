// Stands in for the app's backend hosts (which can't be had here): the server's one port, where the HTTP calls and the IM web socket both arrive.
package server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

/**
 * Reads each connection's request head: a web socket upgrade (as OkHttp sends a ws URL to the HTTP
 * proxy) goes to {@link ImSocket}, anything else is piped byte for byte to the HttpServer on its
 * own loopback port.
 */
final class Front {
    private final ServerSocket listener;
    private final int httpPort;
    private final ImSocket im;
    private final ExecutorService executor;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();

    Front(int port, int httpPort, ImSocket im, ExecutorService executor) throws IOException {
        this.listener = new ServerSocket();
        listener.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        this.httpPort = httpPort;
        this.im = im;
        this.executor = executor;
        executor.execute(this::accept);
    }

    int port() {
        return listener.getLocalPort();
    }

    void close() {
        try {
            listener.close();
        } catch (IOException ignored) {
        }
        for (Socket s : open) close(s);
    }

    private void accept() {
        while (!listener.isClosed()) {
            try {
                Socket client = listener.accept();
                open.add(client);
                executor.execute(() -> serve(client));
            } catch (IOException e) {
                return; // closed
            }
        }
    }

    private void serve(Socket client) {
        try {
            InputStream in = new BufferedInputStream(client.getInputStream());
            byte[] head = head(in);
            String text = new String(head, StandardCharsets.ISO_8859_1);
            if (text.toLowerCase().matches("(?s).*\r\nupgrade:\\s*websocket\\s*\r\n.*")) {
                im.serve(text, in, client.getOutputStream(), client.getInetAddress().getHostAddress());
            } else {
                Socket http = new Socket(InetAddress.getLoopbackAddress(), httpPort);
                open.add(http);
                http.getOutputStream().write(head);
                InputStream answers = http.getInputStream();
                executor.execute(() -> pipe(http, answers, client));
                pipe(client, in, http);
            }
        } catch (IOException ignored) {
        } finally {
            close(client);
        }
    }

    /** The request line and headers, up to and with the empty line. */
    private static byte[] head(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b, last = 0;
        while ((b = in.read()) != -1) {
            head.write(b);
            last = last << 8 | b;
            if (last == 0x0d0a0d0a) break;
        }
        return head.toByteArray();
    }

    /** Copies from one side to the other until either ends, then closes both. */
    private void pipe(Socket from, InputStream in, Socket to) {
        try {
            OutputStream out = to.getOutputStream();
            byte[] buffer = new byte[16384];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
        } finally {
            close(from);
            close(to);
        }
    }

    private void close(Socket s) {
        open.remove(s);
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
