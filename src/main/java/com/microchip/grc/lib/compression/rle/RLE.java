package com.microchip.grc.lib.compression.rle;

/**
 * The RLE class compresses byte arrays using 
 * run length encoding (RLE)
 *
 */
public class RLE {

	
	/**
	 * A simple RLE compression of a byte[] based on the specified RLEType
	 * 	count - how many bytes are repeated followed by the byte to be repeated<br>
	 * 	Both the count and byte to be repeated are 1 byte in length
	 * 	
	 * If compression is actually unable to compress the byte[] then
	 * the byte array is encoded as:
	 * 	00, len, run<br>
	 *  Where 00 indicates uncompressed, len is the length (up to 255) and 
	 *  run is the run of bytes that follows
	 *  
	 * When more then 255 bytes (the limit on a uncompressed run) need to be encoded
	 * then this operation can create a byte array larger than the original 
	 * 
	 * @param inputBuffer - Data to be compressed
	 * @param type - RLE8 (1 byte count per pixel) or RLE4 (2 byte count per pixel)
	 * @return - compressed byte array
	 */
	public static byte [] encode (byte[] inputBuffer, RLEType type)
	{
		// Accumulate for how many times the represented color is to be applied
		// and the 8 bit color, store these in holdingBuffer
		int inputBufferOffset = 0;
		int inputCharacter;
		int holdingBufferOffset = 0;
		// Worst case, every input byte becomes its own 2-byte pair.
		byte holdingBuffer[] = new byte [inputBuffer.length * 2];
		while (inputBufferOffset < inputBuffer.length)
		{
			inputCharacter = inputBuffer[inputBufferOffset];
			int charCount = 0;
			// The run stops before the count would pass one byte. With n = getNumberPerByte the
			// count is a multiple of n and at most 256 - n; for n = 1, 300 equal bytes give (255,
			// x) then (45, x).
			while ((inputBufferOffset < inputBuffer.length) && 
				   (inputCharacter == inputBuffer[inputBufferOffset]) &&
                   (charCount < (256 - type.getNumberPerByte())))
			{
				charCount += type.getNumberPerByte();
				inputBufferOffset++;
			}
			
			holdingBuffer[holdingBufferOffset++] = (byte)(charCount);
			holdingBuffer[holdingBufferOffset++] = (byte)(inputCharacter);
		}

		// Uncompress into holding buffer when the color data is all the same;
		// required color format for runs of 0 length data strings
		// and the size of the uncompressed run can be up 255 bytes
		// If we do not do this then the run-length information will be
		// a waste of memory
		int numHits = 0;
		int startUncompHold = 0;
		int i = 0;
		while (i < holdingBufferOffset)
		{
			// A count equal to getNumberPerByte is a run of one input byte, which is worth moving
			// into a literal block.
			if (holdingBuffer[i] == type.getNumberPerByte())
			{
				// get the base address of the uncompressed run of pixels
				if (numHits == 0)
				{
					startUncompHold = i;
				}
				// keep track of the number of uncompressed pixels
				numHits++;
				// when we get the max pixels of an uncompressed run we need to save
				if (numHits * type.getNumberPerByte() == 256 - type.getNumberPerByte())
				{
					startUncompHold = uncompressBlock (holdingBuffer, startUncompHold, holdingBufferOffset, numHits, type);
					// reduce the offset by the amount that the array
                    // was changed during uncompressing it
					holdingBufferOffset -= ((i + 2) - startUncompHold);
					// Set two back so the i += 2 below lands on the first pair after the new
					// block.
					i = startUncompHold - 2;
					numHits = 0;
				}
			}
			else
			{
				// this is the case where we have not finished encoding,
				// but we got some data that needs to be encoded, so let's
				// get all of hit-ums in tow
				if (numHits > 1)
				{
					// Only two or more single-byte runs are merged; a lone one stays a 2-byte
					// pair, smaller than a 3-byte literal block.
					startUncompHold = uncompressBlock (holdingBuffer, startUncompHold, holdingBufferOffset, numHits, type);
					// Here i is the pair that broke the streak, so the block ended at i.
					holdingBufferOffset -= (i - startUncompHold);
					i = startUncompHold - 2;
				}
				
				numHits = 0;
			}

			i += 2;
		}
		// pack the single pairs left at the end the same way
		if (numHits > 1)
		{
			startUncompHold = uncompressBlock (holdingBuffer, startUncompHold, holdingBufferOffset, numHits, type);
			holdingBufferOffset -= (i - startUncompHold);
		}
		
		// At this point we have compressed strings that are represented by the 
		// byte count followed by byte value. This is stored in the holding buffer
		// If the holding buffer is smaller than the input buffer then we 
		// can save some memory
		if (holdingBufferOffset < 2 + inputBuffer.length)
		{
			// a smaller array to hold the compressed data
			byte[] encodedBuffer = new byte[holdingBufferOffset];
			System.arraycopy (holdingBuffer, 0, encodedBuffer, 0, holdingBufferOffset);
			return encodedBuffer;
		}
		else
		{
			// if we cannot save memory, then we need to expand the 
			// input buffer into a bigger buffer as instructed in the 
			// byte array RLE
			// (1) need to create the "larger" buffer
			//     this size takes in account the space needed for the 
			//     run-behind length information encoded into each of the bytes
			int encodedBufferSize = inputBuffer.length;

			// determine how many 0,255,data bytes we are going to need
			encodedBufferSize += (2 * (inputBuffer.length / (255 / type.getNumberPerByte())));

			// add an extra pair of bytes if there are any remaining bytes
			if (inputBuffer.length % (255 / type.getNumberPerByte()) > 0)
			{
				encodedBufferSize += 2;
			}

			// the array to hold the compressed data
			byte[] encodedBuffer = new byte[encodedBufferSize];

			// (2) Copy byte array data into this new larger array in chucks
			//     up to val 255 bytes at a time
			int encodedBufferOffset = 0;
			inputBufferOffset = 0;
			int bytesLeftToDo = inputBuffer.length;
			while (bytesLeftToDo > 0)
			{
				int bytesToDoThisLoop = bytesLeftToDo;
				if (bytesLeftToDo > (255 / type.getNumberPerByte()))
				{
					bytesToDoThisLoop = (255 / type.getNumberPerByte());
				}

				encodedBuffer[encodedBufferOffset++] = (byte)0; // run use byte array indicator
				// The length byte holds bytes times getNumberPerByte, which the chunk limit keeps
				// at or below 255.
				encodedBuffer[encodedBufferOffset++] = (byte)(bytesToDoThisLoop * type.getNumberPerByte());
				System.arraycopy (inputBuffer, inputBufferOffset, encodedBuffer, encodedBufferOffset, bytesToDoThisLoop);
				encodedBufferOffset += bytesToDoThisLoop;
				inputBufferOffset += bytesToDoThisLoop;
				bytesLeftToDo -= bytesToDoThisLoop;
			}

			return encodedBuffer;
		}
	}

	/**
	 * Copies the data run in RLE-8 format to a byte array (marked uncompressed)
	 * 
	 * @param block - input buffer
	 * @param blockOffset - where to uncompress
	 * @param blockLength - length of the data in the buffer
	 * @param hits - the number of rle-8 pairs to uncompress
	 * @param type - RLE8 (1 byte count per pixel) or RLE4 (2 byte count per pixel)
	 * @return the starting-offset to the compressed bytes that follow the block
	 */
	private static int uncompressBlock (byte block[], int blockOffset, int blockLength, int hits, RLEType type)
	{
		// The merge turns hits (count, value) pairs, 2 * hits bytes, into a 0 marker, one count
		// byte and the hits values, 2 + hits bytes. lengthFromHere is where the merged pairs end.
		int lengthFromHere = (hits * 2) + blockOffset;
		block[blockOffset] = 0;
		block[blockOffset + 2] = block[blockOffset + 1];
		block[blockOffset + 1] = (byte)(hits * type.getNumberPerByte());
		// The first value now sits at +2 and the second pair's value is already at +3, so copying
		// starts at +4 with the third pair's value.
		blockOffset += 4; // this is 4 because of where the pixels begin
		hits -= 2;        // this is 2 because we are using 2 pixel entries
		int fillHoles = 1;
		while (hits > 0)
		{
			block[blockOffset] = block[blockOffset + fillHoles];
			blockOffset++;
			fillHoles++;
			hits--;
		}

		// Shifts the tail left once per freed byte, hits - 2 times in all; 5 pairs, 10 bytes,
		// become 7 bytes.
		for (int i = blockOffset; i < lengthFromHere; i++)
		{
			for (int j = blockOffset; j < blockLength - 1; j++)
			{
				block[j] = block[j + 1];
			}

			blockLength--;
		}

		// This is the offset just past the copied values, where the next pair now starts.
		return blockOffset;
	}
}
