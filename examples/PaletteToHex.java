import com.microchip.grc.lib.common.Helper;
import com.microchip.grc.lib.common.IntelHEX;
import com.microchip.grc.lib.file.gimp.GIMP;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Example: reads a GIMP palette and writes its 565 colours as Intel HEX records
 */
public class PaletteToHex
{
    /**
     * Converts the palette named first into the Intel HEX file named second
     *
     * @param args the palette file and the HEX file
     * @throws IOException if the HEX file can't be written
     */
    public static void main( String[] args ) throws IOException
    {
        GIMP palette = new GIMP( new File( args[0] ) );
        byte colors[] = new byte[ palette.getColorPaletteSize( ) ];
        palette.getColorPalette( colors );

        IntelHEX hex = new IntelHEX( 16 );
        try ( FileOutputStream fos = new FileOutputStream( args[1] ) )
        {
            hex.writeRecords( fos, 0, colors, 0, colors.length );
            fos.write( hex.getEndOfFileRecord( ).getBytes( ) );
        }

        for ( int i = 0; i < colors.length / 2; i++ )
        {
            System.out.println( String.format( "0x%04X %s", Helper.getShort( colors, i * 2 ), palette.getComment( i ) ) );
        }
        System.out.println( "Palette size: " + Helper.createSize( colors.length ) + " bytes" );
    }
}
