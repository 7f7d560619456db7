/*
 * Holds two kinds of screen state on one object: an 18-question sleep questionnaire and a six-slot
 * sound mix. getQuestions supplies the question texts, and getOptionArrayRes picks the Android
 * string-array resource holding the choices for a question at a given zero-based position.
 * Answers, scores, page and level are plain fields with accessors that screens read and write. The
 * mix arrays run in parallel, so index i in each describes the same slot. Forum searching is
 * inherited from ForumConfig.
 */
package com.garberia.hypnotherapist.util.config;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.family.AnswerItem;
import com.garberia.hypnotherapist.util.family.UserInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Condition;

/**
 * 睡眠问卷的题目及答题状态
 */
public class AppConfig extends ForumConfig
{
    private int              pageIndex;
    private UserInfo         answerInfo;
    private String           userAnswer;
    private int              startIndex  =1;
    private int              endIndex    =1;
    private int              currentLevel=0;
    private Condition        condition;
    private int              sectionCount;
    public String            title;
    public String[]          options;
    public float[]           weights;
    public String            remark;
    public int               questionIndex = 0;
    /**
     * Starts at -1, which is not a position in any options array.
     */
    public int               selectedIndex = -1;
    public int               answerCount = 0;
    public int               correctCount = 0;
    public int               wrongCount = 0;
    public int               score = 0;
    public boolean           finished = false;
    public String[] answers = new String[]{"","","","","",""};
    public float[] defaultWeights = new float[]{-1,-1,-1,-1,-1,-1};
    /**
     * Keyed by Integer in a HashMap, so putting a second item under the same key replaces the
     * first; setAnswerMap swaps in the caller's whole map.
     */
    public Map<Integer,AnswerItem> answerMap = new HashMap<Integer,AnswerItem>();
    /**
     * 混音的六个音轨：文件、名称、类型、地址、音量（"" 与 -1 表示空位），以及选中、播放中的数量
     */
    public String[] paths = new String[]{"","","","","",""};
    public String[] slotPaths = new String[]{"","","","","",""};
    public String[] trackFiles = new String[]{"","","","","",""};
    public String[] trackNames = new String[]{"","","","","",""};
    public String[] trackTypes = new String[]{"","","","","",""};
    public String[] urls = new String[]{"","","","","",""};
    public float[] slotVolumes = new float[]{-1,-1,-1,-1,-1,-1};
    public float[] trackVolumes = new float[]{-1,-1,-1,-1,-1,-1};
    public float[] volumes = new float[]{-1,-1,-1,-1,-1,-1};
    public int count = 0;
    public int playingCount = 0;
    public int selectedCount = 0;
    public int trackCount = 0;
    public boolean trackSelected = false;
    public boolean canSave = false;
    /**
     * Stores the caller's array itself, not a copy, so later writes by either side are seen by
     * both; the other array setters below behave the same way.
     */
    public void setPaths(String[] paths)
    {
        this.paths = paths;
    }

    public void setSlotPaths(String[] slotPaths)
    {
        this.slotPaths = slotPaths;
    }

    public void setSlotVolumes(float[] slotVolumes)
    {
        this.slotVolumes = slotVolumes;
    }

    public void setVolumes(float[] volumes)
    {
        this.volumes = volumes;
    }

    public void updateTrackNames(String[] trackNames)
    {
        this.trackNames = trackNames;
    }

    public void updateTrackVolumes(float[] trackVolumes)
    {
        this.trackVolumes = trackVolumes;
    }

    public int getSelectedIndex()
    {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex)
    {
        this.selectedIndex = selectedIndex;
    }

    public int getScore()
    {
        return score;
    }

    public void setScore(int score)
    {
        this.score = score;
    }

    public String[] getOptions()
    {
        return options;
    }

    public void setOptions(String[] options)
    {
        this.options = options;
    }

    public float[] getWeights()
    {
        return weights;
    }

    public void setWeights(float[] weights)
    {
        this.weights = weights;
    }


    public int getCurrentLevel() {
		return currentLevel;
	}

	public void setCurrentLevel(int currentLevel) {
		this.currentLevel = currentLevel;
	}
	public void setAnswerMap(Map<Integer, AnswerItem> answerMap) 
	{
		 this.answerMap = answerMap;
	}
	
	public Map<Integer, AnswerItem> getAnswerMap()
	{
		return answerMap;
	}
	/**
	 * Maps a zero-based question position to its options array by switching on position plus one.
	 * For example, index 4 (question 5a) hits case 5 and gives SleepTrouble, index 14 gives
	 * SleepQuality, and index 17 gives NoEnoughEnergy.
	 */
	public int getOptionArrayRes(int index)
    {
        // SleepTime is the fallback. Cases 1 and 3 keep it explicitly, and any position outside 0
        // to 17, negative ones included, reaches default and keeps it too.
        int res = R.array.SleepTime;
        switch (index+1)
        {
            case 1:
            case 3:
                break;
            case 18:
                res = R.array.NoEnoughEnergy;
                break;
            case 15:
                res = R.array.SleepQuality;
                break;
            case 4:
                res = R.array.ActualSleepTime;
                break; 
            case 2:
                res = R.array.ToSleepTime;
                break;
            // Indexes 4 to 13, the ten parts of question 5, share this one options array with
            // indexes 15 and 16.
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 16:
            case 17:
                res =R.array.SleepTrouble;
                break;
            default:
                break;
        }
        return res;
    }
	/**
	 * Eighteen entries at positions 0 to 17, the same numbering getOptionArrayRes expects; each
	 * part of question 5 takes a position of its own.
	 */
	String[] questions= new String[]{
			"1、近1个月，通常晚上上床睡觉时间是：",
			"2、近1个月，从上床到入睡通常需要多少分钟：",
			"3、近1个月，通常早上起床时间是：",
			"4、近1个月，每晚通常实际睡眠小时数（≤卧床时间）：",
			"5、近1个月，因下列情况影响睡眠而烦恼：\na.入睡困难（30分钟内不能入睡）：",
			"5、近1个月，因下列情况影响睡眠而烦恼：\nb.夜间易醒或早醒：",
			"5、近1个月，因下列情况影响睡眠而烦恼：\nc.夜间去厕所：",
			"5、近1个月，因下列情况影响睡眠而烦恼：\nd.呼吸不畅：",
			"5、近1个月，因下列情况影响睡眠而烦恼：\ne.咳嗽或鼾声高：",
			"5、近1个月，因下列情况影响睡眠而烦恼：\nf.感觉冷：",
			"5、近1个月，因下列情况影响睡眠而烦恼：\ng.感觉热：",
			"5、近1个月，因下列情况影响睡眠而烦恼：\nh.做噩梦：",
			"5、近1个月，因下列情况影响睡眠而烦恼：\ni.疼痛不适：",
			"5、近1个月，因下列情况影响睡眠而烦恼：\nj.其它影响睡眠的事情：",
			"6、近1个月，你认为自己的睡眠质量：",
			"7、近1个月，你用药物催眠的情况：",
			"8、近1个月，你常感到困倦吗？",
			"9、近1个月，你做事的精力不足吗？"};
	
			/**
			 * Returns the array itself, so a caller that writes into it changes the texts every
			 * later caller sees.
			 */
			public String[] getQuestions() {
		return questions;
	}


	public int getPageIndex()
    {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex)
    {
        this.pageIndex = pageIndex;
    }

    public UserInfo getAnswerInfo()
	{
		 return answerInfo;
	}

	public void setAnswerInfo(UserInfo answerInfo)
	{
		this.answerInfo = answerInfo;
	}

	public String getUserAnswer()
    {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer)
    {
        this.userAnswer = userAnswer;
    }

    public int getStartIndex()
    {
        return startIndex;
    }

    public void setStartIndex(int startIndex)
    {
        this.startIndex = startIndex;
    }

    public int getEndIndex()
    {
        return endIndex;
    }

    public void setEndIndex(int endIndex)
    {
        this.endIndex = endIndex;
    }

    public Condition getCondition()
    {
        return condition;
    }

    public void setCondition(Condition condition)
    {
        this.condition = condition;
    }

    public int getSectionCount()
    {
        return sectionCount;
    }

    public void setSectionCount(int sectionCount)
    {
        this.sectionCount = sectionCount;
    }
}
