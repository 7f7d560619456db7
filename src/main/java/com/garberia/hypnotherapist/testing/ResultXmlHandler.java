/*
 * SAX handler that reads a test result XML file into a single ResultData. Across the whole
 * document it joins every question's "value" and "option" attributes, every answer's "score"
 * attribute and all answer text into running strings. Each closing question element appends "::"
 * to the question string and copies all four strings into the result, so after parsing, getResult
 * holds the totals as of the last question. Counters and strings are not cleared in startDocument,
 * so a second parse on the same instance keeps appending to the first.
 */
package com.garberia.hypnotherapist.testing;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX实现方式读取XML的处理器
 *
 */
public class ResultXmlHandler extends DefaultHandler {
	/**
	 * Replaced with a fresh object at each startDocument; getResult returns whichever one is
	 * current.
	 */
	private ResultData result;
	private String questionValue, contentText;
	private String scoreValue ;
	private String optionValue ;
	/**
	 * Only inAnswer is read, to gate character collection; the other three flags are just set and
	 * cleared.
	 */
	private boolean inContext = false;
	private boolean inItem = false;
	private boolean inQuestion = false;
	
	private boolean inAnswer = false;
	/**
	 * Counts character chunks across all answers, not per answer, so text from later answers is
	 * appended to earlier ones.
	 */
	private int charCount = 0;
	/**
	 * The counters decide only whether the first value is assigned or appended; after their first
	 * increment, every later value is appended.
	 */
	private int questionCount = 0;
	private int answerCount = 0 ;
	private int optionCount = 0;

	public ResultXmlHandler() {
		super();
		result = new ResultData();
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		
		// A parser may split one text node into several characters calls, so chunks are joined
		// rather than replaced.
		if (inAnswer) {
			if (charCount == 0) {
				contentText = new String(ch, start, length);
			} else {
				contentText += new String(ch, start, length);
			}
			charCount++;
		}

	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (localName.equals("context")) {
			inContext = false;
		} else if (localName.equals("item")) {
			inItem = false;
		} else if (localName.equals("question")) {
			inQuestion = false;
			// Each question gets a "::" suffix: values "a" then "b" become "a::" and then
			// "a::b::". A missing value attribute gives null, which Java string joining turns into
			// "null::".
			questionValue += "::";
			// The same growing strings are stored again after each question, so the result always
			// holds everything read so far.
			result.setQuestion(questionValue);
			result.setText(contentText);
			
			result.setScore(scoreValue);
			result.setOption(optionValue);
			
		} else if (localName.equals("answer")) {
			inAnswer = false;
		}
		
		
	}

	@Override
	public void startDocument() throws SAXException {
		result = new ResultData();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if (localName.equals("context")) {
			inContext = true;
		} else if (localName.equals("item")) {
			inItem = true;
		} else if (localName.equals("question")) {
			inQuestion = true;
			if (questionCount == 0) {
				// First question assigns, later ones append without a separator: option "1" then
				// "2" gives "12".
				questionValue = attributes.getValue("value");
			} else {
				questionValue += attributes.getValue("value");
			}
			
			questionCount++;
			
			if (optionCount == 0) {
				optionValue = attributes.getValue("option");
			} else {
				optionValue += attributes.getValue("option");
			}
            optionCount++;
			
		} else if (localName.equals("answer")) {
			inAnswer = true;
			if (answerCount == 0) {
				// Scores are joined with no separator as well, so scores 1, 2 and 3 read back as
				// "123".
				scoreValue = attributes.getValue("score");
			} else {
				scoreValue += attributes.getValue("score");
			}
			answerCount++;
		}
		
	}

	public ResultData getResult() {
		return result;
	}
}
