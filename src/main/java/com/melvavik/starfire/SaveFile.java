/*
 * Keeps the game's progress, settings and per-difficulty score tables in a private
 * SharedPreferences store named SaveFile. The constructor reads all fields and falls back to
 * defaults for absent keys, and SaveInfoFile writes them back in one commit. Score tables are
 * stored as comma-separated strings, split by LoadScores and rebuilt by JoinScores. AddScore edits
 * a table in place and saves at once.
 */
package com.melvavik.starfire;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * The saved state of the game. new SaveFile(context) loads it, SaveInfoFile() writes it.
 */
public class SaveFile {
	public int CurrMission;
	public int MaxMissionNo;
	public int MainPlaneIndex;
	public int HardLevel;
	public short ControlType;
	public boolean bMusic;
	public int HighScore_easy;
	public int HighScore_normal;
	public int HighScore_hard;
	// eight scores each, highest first
	public ArrayList<Integer> ScoreArrayEasy;
	public ArrayList<Integer> ScoreArrayNormal;
	public ArrayList<Integer> ScoreArrayHard;

	private SharedPreferences m_Pref;

	public SaveFile(Context context)
	{
		m_Pref = context.getSharedPreferences("SaveFile", Context.MODE_PRIVATE);
		CurrMission = m_Pref.getInt("CurrMission", 1);
		MaxMissionNo = m_Pref.getInt("MaxMissionNo", 1);
		MainPlaneIndex = m_Pref.getInt("MainPlaneIndex", Const.MAINTYPE_CYAN);
		HardLevel = m_Pref.getInt("HardLevel", Const.HARD_NORMAL);
		ControlType = (short)m_Pref.getInt("ControlType", Const.CONTROL_TOUCH);
		bMusic = m_Pref.getBoolean("bMusic", true);
		HighScore_easy = m_Pref.getInt("HighScore_easy", 0);
		HighScore_normal = m_Pref.getInt("HighScore_normal", 0);
		HighScore_hard = m_Pref.getInt("HighScore_hard", 0);
		ScoreArrayEasy = LoadScores("ScoreArrayEasy");
		ScoreArrayNormal = LoadScores("ScoreArrayNormal");
		ScoreArrayHard = LoadScores("ScoreArrayHard");
	}

	private ArrayList<Integer> LoadScores(String key)
	{
		ArrayList<Integer> arr = new ArrayList<Integer>();
		// A missing key yields eight zero scores, so a fresh table has eight slots.
		for (String s : m_Pref.getString(key, "0,0,0,0,0,0,0,0").split(","))
			arr.add(Integer.valueOf(s));
		return arr;
	}

	private static String JoinScores(ArrayList<Integer> arr)
	{
		StringBuilder sb = new StringBuilder();
		for (Integer n : arr)
			sb.append(sb.length() > 0 ? "," : "").append(n);
		return sb.toString();
	}

	public void SaveInfoFile()
	{
		m_Pref.edit()
			.putInt("CurrMission", CurrMission)
			.putInt("MaxMissionNo", MaxMissionNo)
			.putInt("MainPlaneIndex", MainPlaneIndex)
			.putInt("HardLevel", HardLevel)
			.putInt("ControlType", ControlType)
			.putBoolean("bMusic", bMusic)
			.putInt("HighScore_easy", HighScore_easy)
			.putInt("HighScore_normal", HighScore_normal)
			.putInt("HighScore_hard", HighScore_hard)
			.putString("ScoreArrayEasy", JoinScores(ScoreArrayEasy))
			.putString("ScoreArrayNormal", JoinScores(ScoreArrayNormal))
			.putString("ScoreArrayHard", JoinScores(ScoreArrayHard))
			.commit();
	}

	/**
	 * Puts score into the table of level (1 easy, 2 normal, 3 hard), keeps eight and saves.
	 * Returns the rank 1..8, or 0 when the score did not place.
	 */
	public int AddScore(int level, int score)
	{
		// Any level other than easy or hard uses the normal table.
		ArrayList<Integer> arr = level == Const.HARD_EASY ? ScoreArrayEasy
				: level == Const.HARD_HARD ? ScoreArrayHard : ScoreArrayNormal;
		for (int i = 0; i < arr.size(); i++)
		{
			// The comparison is strict, so a score equal to a stored one ranks below it, and a
			// score no higher than any entry returns 0 without saving.
			if (score > arr.get(i))
			{
				arr.add(i, score);
				// Dropping the last entry keeps the length; with [100, 50, 0, ...], a score of 60
				// goes in at index 1 and rank 2 is returned.
				arr.remove(arr.size() - 1);
				SaveInfoFile();
				return i + 1;
			}
		}
		return 0;
	}
}
