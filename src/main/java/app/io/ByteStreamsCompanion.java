package app.io;

/** The companion object ByteStreams creates at class load (it holds nothing). */
public final class ByteStreamsCompanion {
}
