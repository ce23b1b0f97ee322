package speedtest;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the public speed-test server: a small HTTP/1.1 server on 127.0.0.1. GET
 * /__down?bytes=N answers with N zero bytes; POST /__up reads the posted body and answers 200
 * with an empty body. start() points SpeedTestHost at it; after stop() the setting keeps the
 * closed address, so requests fail with a refused connection.
 */
public final class SpeedTestServer {
    private static ServerSocket serverSocket;
    private static ExecutorService executor;
    private static final Set<Socket> connections = ConcurrentHashMap.newKeySet();

    private SpeedTestServer() {
    }

    /** Starts the server on a free port and returns its base URL, now also in SpeedTestHost. */
    public static synchronized String start() throws IOException {
        stop();
        serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        executor = Executors.newCachedThreadPool();
        final ServerSocket socket = serverSocket;
        final ExecutorService workers = executor;
        workers.execute(() -> acceptLoop(socket, workers));
        String baseUrl = "http://127.0.0.1:" + socket.getLocalPort();
        SpeedTestHost.baseUrl = baseUrl;
        return baseUrl;
    }

    public static synchronized void stop() {
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException ignored) {
            }
            serverSocket = null;
        }
        for (Socket connection : connections) {
            try {
                connection.close();
            } catch (IOException ignored) {
            }
        }
        connections.clear();
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    private static void acceptLoop(ServerSocket socket, ExecutorService workers) {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                connections.add(client);
                workers.execute(() -> serve(client));
            } catch (IOException | java.util.concurrent.RejectedExecutionException e) {
                return;
            }
        }
    }

    private static void serve(Socket client) {
        try (Socket connection = client) {
            InputStream in = new BufferedInputStream(connection.getInputStream());
            OutputStream out = connection.getOutputStream();
            while (true) {
                String requestLine = readLine(in);
                if (requestLine == null || requestLine.isEmpty()) {
                    return;
                }
                long contentLength = 0;
                boolean chunked = false;
                String header;
                while ((header = readLine(in)) != null && !header.isEmpty()) {
                    String lower = header.toLowerCase(Locale.US);
                    if (lower.startsWith("content-length:")) {
                        contentLength = Long.parseLong(header.substring(15).trim());
                    } else if (lower.startsWith("transfer-encoding:") && lower.contains("chunked")) {
                        chunked = true;
                    }
                }
                String[] parts = requestLine.split(" ");
                String target = parts.length > 1 ? parts[1] : "/";
                if (chunked) {
                    skipChunked(in);
                } else {
                    skip(in, contentLength);
                }
                if (target.startsWith("/__down")) {
                    long bytes = queryLong(target, "bytes");
                    out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/octet-stream\r\nContent-Length: " + bytes + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                    byte[] block = new byte[65536];
                    long left = bytes;
                    while (left > 0) {
                        int n = (int) Math.min(block.length, left);
                        out.write(block, 0, n);
                        left -= n;
                    }
                } else if (target.startsWith("/__up")) {
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                } else {
                    out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                }
                out.flush();
            }
        } catch (SocketException ignored) {
            // The client closed the connection, e.g. after reading enough of a download.
        } catch (IOException ignored) {
        } finally {
            connections.remove(client);
        }
    }

    private static long queryLong(String target, String name) {
        int query = target.indexOf('?');
        if (query < 0) {
            return 0;
        }
        for (String pair : target.substring(query + 1).split("&")) {
            if (pair.startsWith(name + "=")) {
                return Long.parseLong(pair.substring(name.length() + 1));
            }
        }
        return 0;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        if (c == -1 && line.size() == 0) {
            return null;
        }
        return line.toString("US-ASCII");
    }

    private static void skip(InputStream in, long count) throws IOException {
        byte[] buffer = new byte[65536];
        while (count > 0) {
            int n = in.read(buffer, 0, (int) Math.min(buffer.length, count));
            if (n == -1) {
                return;
            }
            count -= n;
        }
    }

    private static void skipChunked(InputStream in) throws IOException {
        while (true) {
            String sizeLine = readLine(in);
            if (sizeLine == null) {
                return;
            }
            int semicolon = sizeLine.indexOf(';');
            long size = Long.parseLong((semicolon >= 0 ? sizeLine.substring(0, semicolon) : sizeLine).trim(), 16);
            if (size == 0) {
                String trailer;
                while ((trailer = readLine(in)) != null && !trailer.isEmpty()) {
                    // trailers are ignored
                }
                return;
            }
            skip(in, size);
            readLine(in);
        }
    }
}
