package app.grid;

import app.bytematrix.ByteMatrix;

/**
 * Plain mutable holder of a position and the ByteMatrix at it. The matrix may be null.
 */
public class Cell 
{
	public int x=0,y=0;
	public ByteMatrix matrix=null;
	public Cell(int x,int y,ByteMatrix matrix)
	{	
		this.x=x;
		this.y=y;
		this.matrix=matrix;
	}
}
