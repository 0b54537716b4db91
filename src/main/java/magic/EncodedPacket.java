/*
 * Builds a byte packet by encoding a fixed sequence of fields and joining them into a BytePacket
 * subclass. buildPacket prepares the header and footer, encodes each field through ByteEncoder and
 * concatenates the results in order. createDefaultPacket calls it with fixed arguments and turns
 * any failure into null.
 */
package magic;

public class EncodedPacket extends BytePacket {
	
	// length checks below are switched off
	private final static boolean assertionsOff = true;
	
	public EncodedPacket(byte[] data) {
		super(data);
	}
	
	/**
	 * version must hold at least two chars, or charAt throws StringIndexOutOfBoundsException; only
	 * the first two are encoded. Concat order is: marker, version, macId, rBitsHigh, header type,
	 * header length, header data, messageId, rBitsLow, footer length, footer data, then the
	 * emptyInt bytes.
	 */
	public static EncodedPacket buildPacket(String version, long macId,
			Header header, short messageId, Footer footer) throws Exception {
		final byte[] eV = ByteEncoder.fromByte((byte)0x1);
		if (!assertionsOff && eV.length != 1) {
			throw new AssertionError();
		}
		final byte[] lV = ByteEncoder.fromChars(version.charAt(0), version.charAt(1));
		if (!assertionsOff && lV.length != 2) {
			throw new AssertionError();
		}
		final byte[] eM = ByteEncoder.fromLong(macId);
		if (!assertionsOff && eM.length != 8) {
			throw new AssertionError();
		}
		final byte[] rBitsHigh = ByteEncoder.emptyShort(); 
		if (!assertionsOff && rBitsHigh.length != 2) {
			throw new AssertionError();
		}
		// prepare runs before type, length and data are read, so the encoded values are those
		// present after prepare returns; the footer follows the same order.
		header.prepare();
		final byte[] eHT = ByteEncoder.fromByte(header.type);
		if (!assertionsOff && eHT.length != 1) {
			throw new AssertionError();
		}
		final byte[] eHD = ByteEncoder.fromByte(header.length);
		if (!assertionsOff && eHD.length != 1) {
			throw new AssertionError();
		}
		final byte[] eB = header.data.clone();
		// The & 0xff reads the length byte as unsigned, so a length of (byte)0xC8 compares as 200
		// rather than -56.
		if (!assertionsOff && eB.length != (header.length & 0xff)) {
			throw new AssertionError();
		}
		final byte[] mId = ByteEncoder.fromShort(messageId);
		if (!assertionsOff && mId.length != 2) {
			throw new AssertionError();
		}
		final byte[] rBitsLow = ByteEncoder.emptyShort();
		if (!assertionsOff && rBitsLow.length != 2) {
			throw new AssertionError();
		}
		footer.prepare();
		final byte[] eFT = ByteEncoder.fromByte(footer.length);
		if (!assertionsOff && eFT.length != 1) {
			throw new AssertionError();
		}
		final byte[] eFD = footer.data.clone();
		if (!assertionsOff && eFD.length != (footer.length & 0xff)) {
			throw new AssertionError();
		}
		final byte[] eC = ByteEncoder.emptyInt();
		if (!assertionsOff && eC.length != 4) {
			throw new AssertionError();
		}
		
		return new EncodedPacket(ByteEncoder.concat(
			eV, lV, eM, rBitsHigh, eHT, eHD, eB, mId, rBitsLow, eFT, eFD, eC)
		);
	}
	
	public static EncodedPacket createDefaultPacket() {
		try {
			// Every exception from buildPacket is swallowed here, so callers must handle a null
			// return.
			return EncodedPacket.buildPacket("EX", 0L, new TextValue(""),
					(short)0, new EmptyAttribute());
		} catch (Exception ex) {
		}
		return null;
	}
	
}
