package com.velronex.tsm;

/**
 * Class representing an icon in 32-bit RGBA format
 * Pixels are stored in left to right, top to bottom order
 */
public class Icon 
{
	public static final int size=1024;
	
	/**Image data in Java format, LSB order, 255=opaque 0=transparent*/
	private byte[] pixels=new byte[size];
	
	/**
	 * Default constructor creating a sample image
	 */
	public Icon()
	{
		for(int i=0;i<size;i++)
		{
			pixels[i]=(byte)(i+1);
			// (byte)(i+1) wraps to 0 at i=255, 511, 767 and 1023; those bytes become 1.
			if(pixels[i]==0) pixels[i]=(byte)1;	//maintain opacity
		}
	}
	
	/**
	 * Constructor to convert an Icon from natively-used format (a=MSB)
	 * @param encoded Encoded image in a=MSB format
	 */
	public Icon(byte[] encoded)
	{
		int n=Math.min(size, encoded.length);
		// Trailing bytes short of a full pixel are skipped; pixels past the encoded length stay 0.
		for(int i=0;i+3<n;i+=4)
		{
			pixels[i]      =encoded[i+3];
			pixels[i+1]    =encoded[i+2];
			pixels[i+2]    =encoded[i+1];
			pixels[i+3]    =encoded[i];
		}
	}

	/**
	 * Helper method to translate the Icon to server-expected format
	 * @return Icon expected to be understood by the server
	 */
	byte[] serialize()
	{
		// Returns the internal array itself, not a copy.
		return pixels;
	}
}
