package com.elnetec.dfdm.util.conversion;

/**
 * Conversions between byte arrays and their hex text form, two upper case hex digits a byte.
 */
public class ConversionMethods
{
	private static final String HEX_DIGITS = "0123456789ABCDEF";

	private ConversionMethods()
	{
	}

	/**
	 * Turns hex text into bytes: "4142" gives { 0x41, 0x42 }. Either case is read; a trailing odd
	 * digit is ignored.
	 */
	public static byte[] HexStringToByteArray(String hex)
	{
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++)
		{
			bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		}
		return bytes;
	}

	/**
	 * Turns bytes into hex text: { 0x41, 0x42 } gives "4142".
	 */
	public static String byteArrayToHexString(byte[] bytes)
	{
		StringBuilder hex = new StringBuilder(bytes.length * 2);
		for (byte b : bytes)
		{
			hex.append(HEX_DIGITS.charAt((b >> 4) & 0x0f)).append(HEX_DIGITS.charAt(b & 0x0f));
		}
		return hex.toString();
	}
}
