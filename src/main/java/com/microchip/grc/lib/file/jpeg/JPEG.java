package com.microchip.grc.lib.file.jpeg;

import java.awt.Image;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class JPEG {

	/**
	 * Set only by the constructor; every method reopens this file, so changes on disk show up in
	 * later calls.
	 */
	private File jpegFile;

	/*****************************************************************************
	 * name : JPEG
	 * description : constructor - creates a JPEG File object from a Java File object
	 * precondition :
	 * parameter : file - java file object - for requested JPEG file
	 * return : none
	 *****************************************************************************/
	public JPEG(File file) {

		this.jpegFile = file;
	}

	/*****************************************************************************
	 * name : getResourceSize
	 * description : gets the size in bytes of the JPEG file
	 * precondition :
	 * parameter : none
	 * return : file size as an int
	 *****************************************************************************/
	public int getResourceSize() {

		// File.length gives 0 when the file does not exist.
		return (int) jpegFile.length();
	}

	/*****************************************************************************
	 * name : getDescription
	 * description : Display a 1 line text description of the JPEG, e.g.
	 * 210x200 pixels
	 * precondition : none
	 * parameter : none
	 * return : descriptive String, or the error message if the JPEG can't be read
	 *****************************************************************************/
	public String getDescription() {

		String description = new String();
		try {
			Image image = ImageIO.read(jpegFile);
			// ImageIO.read returns null when no installed reader recognizes the file, so that case
			// is turned into an IOException and handled by the same catch as a failed read.
			if (image == null)
				throw new IOException("Unsupported image format");
			ImageIcon icon = new ImageIcon(image);

			description = String.format("%dx%d pixels", icon.getIconWidth(), icon.getIconHeight());

		} catch (IOException e) {

			// The caller gets the exception text in place of a size, e.g. "Unsupported image
			// format".
			description = e.getMessage();
		}
		return description;
	}

	/*****************************************************************************
	 * name : getWidth
	 * description : returns the image width in pixels of the JPEG object
	 * precondition : none
	 * parameter : none
	 * return : width in pixels as int, -1 if unable to read JPEG
	 *****************************************************************************/
	public int getWidth() {

		int width;
		try {
			Image image = ImageIO.read(jpegFile);
			if (image == null)
				throw new IOException("Unsupported image format");
			ImageIcon icon = new ImageIcon(image);

			width = icon.getIconWidth();

		} catch (IOException e) {
			// -1 marks an unreadable image, so callers must check for it before using the value as
			// a dimension.
			width = -1;
		}
		return width;
	}

	/*****************************************************************************
	 * name : getHeight
	 * description : returns the image height in pixels of the JPEG object
	 * precondition : none
	 * parameter : none
	 * return : height in pixels as int, -1 if unable to read JPEG
	 *****************************************************************************/
	public int getHeight() {

		int height;
		try {
			Image image = ImageIO.read(jpegFile);
			if (image == null)
				throw new IOException("Unsupported image format");
			ImageIcon icon = new ImageIcon(image);

			height = icon.getIconHeight();

		} catch (IOException e) {
			height = -1;
		}
		return height;
	}

	/*****************************************************************************
	 * name : getBody
	 * description : read the file's bytes into the provided buffer
	 * precondition : bodyData allocated large enough to hold JPG data
	 * parameter : bodyData - byte[] - buffer to read data into
	 * return : none
	 *****************************************************************************/
	public void getBody(byte[] bodyData) throws IOException {
		/* Create an input stream for reading file. */
		try (FileInputStream fileStream = new FileInputStream(jpegFile)) {
			// Bytes are stored from index 0; getResourceSize gives the buffer size needed for the
			// whole file.
			fileStream.read(bodyData);
		}
	}
}
