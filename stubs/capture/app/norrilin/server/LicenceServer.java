// Stand-in for the capture SDK's licence (auth) server: listens on the loopback address and refuses every request with 401.
package app.norrilin.server;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LicenceServer implements Closeable {
    private final ServerSocket socket;
    private final Thread thread;
    private final List<String> requestLines = Collections.synchronizedList(new ArrayList<>());

    public LicenceServer() throws IOException {
        socket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        thread = new Thread(this::serve, "licence-server");
        thread.setDaemon(true);
        thread.start();
    }

    /** Base URL of the server, e.g. http://127.0.0.1:40123 */
    public String getUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    /** The request lines received so far ("POST /path HTTP/1.1"). */
    public List<String> getRequestLines() {
        return new ArrayList<>(requestLines);
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                String requestLine = in.readLine();
                if (requestLine == null) continue;
                requestLines.add(requestLine);
                int contentLength = 0;
                for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
                    if (header.toLowerCase().startsWith("content-length:")) {
                        // The body is skipped as this many decoded characters, but HTTP's
                        // Content-Length counts bytes. The two agree only when the body is all
                        // ASCII.
                        contentLength = Integer.parseInt(header.substring(15).trim());
                    }
                }
                for (int i = 0; i < contentLength; i++) {
                    if (in.read() < 0) break;
                }
                byte[] body = "{\"error\":\"licence refused\"}".getBytes(StandardCharsets.UTF_8);
                OutputStream out = client.getOutputStream();
                out.write(("HTTP/1.1 401 Unauthorized\r\nContent-Type: application/json\r\nContent-Length: " + body.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(body);
                out.flush();
            } catch (IOException e) {
                // the socket was closed, or one client went away
            }
        }
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
