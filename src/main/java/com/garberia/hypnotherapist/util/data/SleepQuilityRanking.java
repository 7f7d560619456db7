/*
 * Converts a sleep quality score into a ranking value with one switch lookup. Over 0 to 100 the
 * ranking never falls as quality rises, running from 1 at 0 up to 100 at 100, with uneven steps
 * between bands. Any score outside that range takes the default branch and gets 1, the same as a
 * score of 0.
 */
package com.garberia.hypnotherapist.util.data;

public class SleepQuilityRanking {
	/**
	 * Each case only assigns a constant; for example 30 gives 45, 55 gives 67, and both -5 and 150
	 * give 1.
	 */
	public static int GetRankingByQuility(int quility) {
		// This starting value is what the default branch returns.
		int ranking = 1;
		switch (quility) {
		case 0: {
			ranking = 1;
		}
			break;
		case 1:
		case 2:
		case 3:
		case 4: {
			// The band 1 to 4 jumps straight from 1 to 40.
			ranking = 40;
		}
			break;
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11: {
			ranking = 41;
		}
			break;
		case 12:
		case 13:
		case 14:
		case 15:
		case 16: {
			ranking = 42;
		}
			break;
		case 17:
		case 18:
		case 19:
		case 20:
		case 21: {
			ranking = 43;
		}
			break;
		case 22:
		case 23:
		case 24:
		case 25:
		case 26: {
			ranking = 44;
		}
			break;
		case 27:
		case 28:
		case 29:
		case 30: {
			ranking = 45;
		}
			break;
		case 31:
		case 32:
		case 33: {
			ranking = 46;
		}
			break;
		case 34:
		case 35: {
			ranking = 47;
		}
			break;
		case 36:
		case 37: {
			ranking = 48;
		}
			break;
		case 38: {
			ranking = 49;
		}
			break;
		// Scores 39 through 43 all share 50, after which 44 jumps to 54.
		case 39:
		case 40:
		case 41:
		case 42:
		case 43: {
			ranking = 50;
		}
			break;
		case 44: {
			ranking = 54;
		}
			break;
		case 45: {
			ranking = 55;
		}
			break;
		case 46: {
			ranking = 56;
		}
			break;
		case 47: {
			ranking = 57;
		}
			break;
		case 48: {
			ranking = 58;
		}
			break;
		case 49: {
			ranking = 59;
		}
			break;
		// 50 and 51 share 62, skipping 60 and 61.
		case 50:
		case 51: {
			ranking = 62;
		}
			break;
		case 52: {
			ranking = 63;
		}
			break;
		case 53: {
			ranking = 64;
		}
			break;
		case 54: {
			ranking = 65;
		}
			break;
		case 55: {
			ranking = 67;
		}
			break;
		case 56:
		case 57: {
			ranking = 69;
		}
			break;
		case 58: {
			ranking = 70;
		}
			break;
		case 59: {
			ranking = 71;
		}
			break;
		case 60: {
			ranking = 73;
		}
			break;
		case 61: {
			ranking = 74;
		}
			break;
		case 62: {
			ranking = 75;
		}
			break;
		case 63: {
			ranking = 76;
		}
			break;
		case 64: {
			ranking = 78;
		}
			break;
		case 65: {
			ranking = 79;
		}
			break;
		case 66: {
			ranking = 80;
		}
			break;
		case 67: {
			ranking = 81;
		}
			break;
		case 68: {
			ranking = 83;
		}
			break;
		case 69: {
			ranking = 84;
		}
			break;
		case 70: {
			ranking = 85;
		}
			break;
		case 71: {
			ranking = 86;
		}
			break;
		case 72: {
			ranking = 88;
		}
			break;
		case 73: {
			ranking = 89;
		}
			break;
		case 74: {
			ranking = 91;
		}
			break;
		case 75: {
			ranking = 92;
		}
			break;
		case 76:
		case 77: {
			ranking = 93;
		}
			break;
		case 78: {
			ranking = 94;
		}
			break;
		case 79:
		case 80: {
			ranking = 95;
		}
			break;
		case 81:
		case 82: {
			ranking = 96;
		}
			break;
		case 83:
		case 84: {
			ranking = 97;
		}
			break;
		case 85:
		case 86:
		case 87:
		case 88: {
			ranking = 98;
		}
			break;
		// Eleven scores, 89 through 99, all map to 99, so only exactly 100 reaches 100.
		case 89:
		case 90:
		case 91:
		case 92:
		case 93:
		case 94:
		case 95:
		case 96:
		case 97:
		case 98:
		case 99: {
			ranking = 99;
		}
			break;
		case 100: {
			ranking = 100;
		}
			break;

		default:
			break;
		}

		return ranking;
	}

}
