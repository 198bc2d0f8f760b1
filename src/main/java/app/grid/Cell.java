package app.grid;

/**
 * Plain mutable holder of a position and the CellType at it. The matrix may be null.
 */
public class Cell 
{
	public int x=0,y=0;
	public CellType matrix=null;
	public Cell(int x,int y,CellType matrix)
	{	
		this.x=x;
		this.y=y;
		this.matrix=matrix;
	}
}
