/*
 * Runnable job holder whose constructors each fill a different group of fields: family, command
 * string, member key, login data or topic paging. The fields are protected so subclasses can read
 * them. In this class, run and start have empty bodies.
 */
package com.garberia.hypnotherapist.util.thread;

import com.garberia.hypnotherapist.util.family.Family;

public class WorkerThread implements Runnable {

    private String command;
    protected Family family;
    protected String userName;
	protected String passWord;
	protected String getNetIp;
    protected int memberId;
    protected String clientKey;
    protected int topicId;
    protected int page;
    protected int row;
    public WorkerThread(Family family) {
        this.family = family;
       
    }
    
    /**
     * Only this constructor sets command, so toString returns null for jobs built any other way.
     * The pool's rejection handler logs that value.
     */
    public WorkerThread(String s) {
      
        this.command = s;
       
    }
    public WorkerThread(int memberId,String clientKey) {
    	this.memberId = memberId;
    	this.clientKey = clientKey;
    }
    public WorkerThread(String userName,String  passWord,String getNetIp) {
    	this.userName = userName;
    	this.passWord = passWord;
    	this.getNetIp = getNetIp;
        
    }
    public WorkerThread(int topicId,int page,int row) {
    	this.topicId = topicId;
    	this.page = page;
    	this.row = row;
        
    }
    
    public void start() {
    	
    	
    }
    
    @Override
    public void run() {
        
    }

    private void processCommand() {

	try {
	    Thread.sleep(5);
	} catch (InterruptedException e) {
	    e.printStackTrace();
	}
    }



    @Override
    public String toString() {
        return this.command;
    }
}
