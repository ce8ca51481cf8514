package unnamed;

/** One step of the cipher, run over the state its implementation was built on. */
interface BlockTransform {
    void transform(byte[] in, byte[] out);
}
