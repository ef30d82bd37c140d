/*
 * Checks the thirty built-in layouts, read by reflection from Mine_list's fields level_1 to
 * level_30, both as copied into Mine_View.level_temp on entering a level and as data on their own.
 */
package com.WELBENIA.diamondminestory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LevelsTest extends GameTest {

	static int[][] levelList(int level) throws Exception {
		return (int[][]) Mine_list.class.getField("level_" + level).get(new Mine_list());
	}

	@Test
	public void enteringALevelCopiesItsLayout() throws Exception {
		for (int level : new int[] {1, 17, 31}) {
			freshProcess();
			MainActivity.startLvl = level;
			launch();
			openMarket();
			play();
			// Level 31 has no layout of its own and is expected to play level 30's.
			assertArrayEquals(levelList(Math.min(level, 30)), Mine_View.level_temp);
		}
	}

	@Test
	public void layoutsKeepTheirRowsFreeAndBombsInsideAndGoldOverTheTarget() throws Exception {
		// Worth of each cell code 0 to 10; codes 11 to 17 add nothing to the sum.
		int[] worth = {0, 490, 392, 269, 100, 550, 460, 370, 572, 420, 760};
		for (int level = 1; level <= 30; level++) {
			int[][] grid = levelList(level);
			assertEquals(11, grid.length);
			int gold = 0;
			for (int i = 0; i < 11; i++) {
				assertEquals(13, grid[i].length);
				for (int j = 0; j < 13; j++) {
					int code = grid[i][j];
					assertTrue(code >= 0 && code <= 17);
					if (i < 3 || i == 10) assertEquals(0, code);
					if (code >= 15) assertTrue(j > 0 && j < 12 && i < 9);
					if (code <= 10) gold += worth[code];
				}
			}
			// Level 30 is left out; every other level must hold more than 1.3 times its target,
			// e.g. a target of 1000 needs over 1300 in gold.
			if (level < 30) assertTrue(gold > Mine_View.targetScore[level] * 1.3);
		}
	}
}
