package ui.decoration

import app.decoration.GridItemDecoration

/** The given spacing between the columns and rows of a grid, none around its edge. */
class GridSpacingItemDecoration(space: Int) : GridItemDecoration(0, space, false)
