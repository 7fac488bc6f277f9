/*
 * Holds one Codeword per output row and scales them into a byte bitmap. The array has one codeword
 * for each of the columns passed in, and each is sized from the cell count. current starts at -1,
 * so currentCodeword() throws ArrayIndexOutOfBoundsException until the field is advanced.
 */
package app.encoding;

import app.codeword.Codeword;

public final class CodewordMatrix {

    public final Codeword[] codewords;

    public final int cellSize;

    public final int columns;

    public int current;

    public CodewordMatrix(int columns, int cells) {
        codewords = new Codeword[columns];
        final int length = this.codewords.length;
        for (int i = 0; i < length; i++) {
            // With cells = 2 each codeword is built with (2 + 4) * 17 + 1 = 103.
            this.codewords[i] = new Codeword((cells + 4) * 17 + 1);
        }
        this.cellSize = cells * 17;
        this.columns = columns;
        this.current = -1;
    }

    public final Codeword currentCodeword() {
        return codewords[current];
    }

    // Scales every row by charX horizontally and charY vertically; rows come out bottom-up.
    public final byte[][] expand(int charX, int charY) {
        // The preallocated rows are replaced below, so each output row's width is its codeword's
        // data length times charX, not cellSize * charX.
        final byte[][] expandedMatrix = new byte[columns * charY][cellSize * charX];
        final int totalRows = columns * charY;
        for (int i = 0; i < totalRows; i++) {
            // Rows are written from the end: with 2 codewords and charY = 3, codeword 0 fills rows
            // 5, 4 and 3, and codeword 1 fills rows 2, 1 and 0.
            final int row = totalRows - i - 1;
            byte[] rowData = codewords[i / charY].data;
            byte[] expandedMatrixRow = new byte[rowData.length * charX];
            for (int c = 0; c < expandedMatrixRow.length; c++) {
                expandedMatrixRow[c] = rowData[c / charX];
            }
            expandedMatrix[row] = expandedMatrixRow;
        }
        return expandedMatrix;
    }

}
