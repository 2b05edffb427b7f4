/*
 * Reads, writes, copies, moves and deletes files and folders named by path strings, with '/'
 * accepted as separator on any system through getFile. The reader and writer factories first call
 * createFolderPath to create missing folders, and text writes take their encoding from getEncoding
 * unless one is passed. copy and delete descend folders recursively, and move is a copy followed
 * by a delete. Checked I/O errors are printed rather than thrown, except a read failure in the
 * stream copy, which becomes an UncheckedIOException.
 */
package peng.pb.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;

public class FileDo {

	/**
	 * mkdirs also creates missing parents; an existing path is left as is.
	 */
	public void createFolder(String path){
		File file = getFile(path);
		if(!file.exists()){
			file.mkdirs();
		}
	}
	/**
	 * 创建文件路径的所有文件夹
	 * @param path
	 */
	public void createFolderPath(String path){
		path = repPath(path);
		File file = getFile(path);
		// A dot or an absolute path marks a file path, so only its parent folder is created:
		// "a/b/c.txt" creates "a/b", and a bare file name has the working folder, which exists.
		if(path.indexOf('.') >= 0 || file.isAbsolute()){
			createFolder(file.getAbsoluteFile().getParent());
		}else{
			createFolder(path);
		}
	}
	public void createFolder(String path,String name){
		createFolder(pathAdd(path, name));
	}
	public boolean hasFolder(String path,String name){
		return hasPath(pathAdd(path, name));
	}
	public boolean hasPath(String path){
		File file = getFile(path);
		return file.exists();
	}
	/**
	 * 写文件，编码由getEncoding取得
	 * @param path
	 * @param content
	 */
	public void writeFile(String path, String content){
		writeFile(path, content, getEncoding(path));
	}
	public void writeFile(String path, String content, String encoding){
		PrintStream ps = getPrintStream(path, encoding);
		// The PrintStream replaces any earlier content, and println adds the line separator after
		// content.
		ps.println(content);
		close(ps);
	}
	public void writeFile(String path, InputStream inputStream){
		writeFile(path, inputStream, 10000);
	}
	public void writeFile(String path, InputStream inputStream, int length){
		PrintStream ps = getPrintStream(path);
		// Bytes are written as read; the print stream's encoding applies only to text output, not
		// to write(byte[], int, int).
		byte[] b = new byte[length];
		int len = 0;
		try{
			// Copies up to length bytes per read until end of stream. Both streams are closed even
			// on failure, and a read error is thrown, so move keeps a source it could not copy.
			while((len = inputStream.read(b)) >0){
				ps.write(b, 0, len);
			}
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}finally{
			close(inputStream);
			close(ps);
		}
	}
	public void writeFileByName(String path,String content,String name){
		writeFile(pathAdd(path, name), content);
	}
	/**
	 * 删除文件路径下所的文件
	 * @param path
	 * @return
	 */
	public boolean delete(String path){
		// Children go first because a folder can only be deleted once empty; a plain file has no
		// listing (null) and is deleted directly.
		File file = getFile(path);
		File fList[] = file.listFiles();
		
		if(fList != null){
			for(int i = 0; i < fList.length; i++) {
				delete(fList[i].getPath());
			}
		}
		// Also queued for removal at JVM exit; the returned value reports only this immediate
		// delete.
		file.deleteOnExit();
		return file.delete();
	}
	/**
	 * 读取文件路径下的文件内容
	 * @param path
	 * @param encoding
	 * @return
	 */
	public String readFile(String path, String encoding){
		String rStr = null;
		// A missing path gives null rather than an empty string.
		if(hasPath(path)){
			StringBuffer sBuffer = new StringBuffer();
			BufferedReader bufferedReader = getBufferedReader(path, encoding);
			try{
				while(bufferedReader.ready()){
					// Every line gets \r\n whatever the file used, so "a\nb" reads back as
					// "a\r\nb\r\n".
					sBuffer.append(bufferedReader.readLine()).append("\r\n");
				}
			}catch(IOException e){
				e.printStackTrace();
			}finally{
				close(bufferedReader);
				rStr = sBuffer.toString();
				sBuffer = null;
			}
		}
		
		return rStr;
	}
	public String readFile(String path){
		return readFile(path, getEncoding(path));
	}
	public void copy(String path,String pathRem){
		copy(path, pathRem,true);
	}
	/**
	 * isFile is true only on the outermost call; nested calls receive complete target paths.
	 */
	private void copy(String path,String pathRem,boolean isFile){
		File file = getFile(path);
		File copyFile = getFile(pathRem);
		File []fList = file.listFiles();
		if(fList != null){
			if(fList.length > 0){
				String addPath = "";
				for(int i=0;i<fList.length;i++){
					// Each child keeps its name under the target, so copying folder a to b sends
					// a/x.txt to b/x.txt.
					addPath = File.separator+fList[i].getName();
					copy(path+addPath, pathRem+addPath,false);
				}
			}else{
				// An empty source folder becomes an empty folder at the target.
				createFolder(pathRem);
			}
		}else{
			if(hasPath(path)){
				if(file.isFile()){
					if(copyFile.isDirectory()){
						// A file copied onto an existing folder at the top level goes inside that
						// folder under its own name.
						if(isFile){
							pathRem += File.separator+file.getName();
						}
					}
					FileInputStream fileInputStream = null;
					try{
						fileInputStream = new FileInputStream(file);
					}catch(FileNotFoundException e){
						e.printStackTrace();
					}
					// writeFile closes fileInputStream once copied.
					writeFile(pathRem, fileInputStream);
				}
			}
		}
		
		
	}
	public void move(String path,String pathRem){
		try{
			copy(path, pathRem);
			delete(path);
		}catch(RuntimeException e){
			// Runtime errors from either step are printed and not passed to the caller.
			e.printStackTrace();
		}
	}
	/**
	 * A missing file gives "UTF-8"; for an existing one the name FileReader reports is returned,
	 * which is the platform default charset, not one detected from the file's bytes.
	 */
	private String getEncoding(String path){
		String encoding = "UTF-8";
		try{
			if(hasPath(path)){
				FileReader fileReader = getFileReader(path);
				encoding = fileReader.getEncoding();
				close(fileReader);
				
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return encoding;
	}
	private void close(FileReader fileReader){
		try {
			fileReader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	private void close(BufferedReader bufferedReader){
		try {
			if(bufferedReader != null){
				bufferedReader.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	private void close(InputStream inputStream){
		try {
			if(inputStream != null) inputStream.close();
		  }
		 catch (IOException e) {
			e.printStackTrace();
		}
	}
	private void close(PrintStream ps){
		if(ps != null){
			// Flushed before close so buffered text reaches the file.
			ps.flush();
			ps.close();
		}
	}
	
	public File getFile(String path){
		path = repPath(path);
		File file = new File(path);
		return file;
	}
	/**
	 * Every '/' is rewritten as File.separator, so both name the same file on any system.
	 */
	private String repPath(String path){
		path = path.replace('/', File.separatorChar);
		return path;
	}
	private FileReader getFileReader(String path){
		createFolderPath(path);
		FileReader fileReader = null;
		try {
			fileReader = new FileReader(getFile(path));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return fileReader;
	}
	private BufferedReader getBufferedReader(String path,String encoding){
		createFolderPath(path);
		BufferedReader bufferedReader = null;
		FileInputStream fileInputStream = null;
		try {
			fileInputStream = new FileInputStream(getFile(path));
			bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream, encoding));
		} catch (IOException e) {
			// On failure the opened stream is closed and null is returned.
			e.printStackTrace();
			close(fileInputStream);
		}
		return bufferedReader;
	}
	private PrintStream getPrintStream(String path,String encoding){
		createFolderPath(path);
		PrintStream ps = null;
		try {
			ps = new PrintStream(getFile(path), encoding);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}catch(UnsupportedEncodingException e){
			e.printStackTrace();
		}
		return ps;
	}
	private PrintStream getPrintStream(String path){
		return getPrintStream(path, getEncoding(path));
	}
	
	private String pathAdd(String path,String name){
		// Joins with the system separator, so "a" and "b" give a, separator, b.
		path += File.separator+name;
		return path;
	}
}
