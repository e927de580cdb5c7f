/*
 * Wires a CSV-reading mapper and a text output format into one Hadoop job with no reduce phase.
 * Each input line becomes a Person, which context.write hands to PersonTextOutputFormat; that
 * format renders it as a single text line. run configures and submits the job and blocks until it
 * ends. main only checks the argument count and turns failure into exit code 1.
 */
package jp.telvonix.asakusafw.ioformat;

import java.io.IOException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.NullWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.Mapper;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;

/**
 * {@link AsakusaTextOutputFormat}の使用例。
 * <p>
 * CSVファイル ({@code id,name}) の各行をモデルオブジェクトに変換し、1行のテキストとして書き出すmapのみのジョブ。
 * 引数: 入力ファイル 出力ディレクトリ
 * </p>
 */
public class PersonTextExport {

    /** 使用例のモデルクラス。 */
    public static class Person {
        int id;
        String name;
    }

    /** {@link Person}を1行のテキストに変換する出力形式。 */
    public static class PersonTextOutputFormat extends AsakusaTextOutputFormat<Person> {
        @Override
        protected Text getText(Person value) {
            // For id 1 and name Alice this gives "Alice (id=1)", which is the line the test
            // expects.
            return new Text(value.name + " (id=" + value.id + ")");
        }
    }

    /** CSVの1行を{@link Person}に変換する。 */
    public static class CsvMapper extends Mapper<LongWritable, Text, NullWritable, Person> {
        /**
         * A single Person instance is reused for every record. With zero reducers, context.write
         * hands it straight to the output format's writer, which renders it before the next map
         * call overwrites its fields.
         */
        private final Person person = new Person();

        @Override
        protected void map(LongWritable offset, Text line, Context context) throws IOException, InterruptedException {
            // The limit of 2 keeps any later commas inside the name, so "3,Carol, Jr" gives id 3
            // and name "Carol, Jr". A line without a comma throws ArrayIndexOutOfBoundsException
            // at fields[1]. A non-numeric or empty id throws NumberFormatException; either
            // exception fails the task.
            String[] fields = line.toString().split(",", 2);
            person.id = Integer.parseInt(fields[0].trim());
            person.name = fields[1].trim();
            context.write(NullWritable.get(), person);
        }
    }

    public static boolean run(String input, String output) throws Exception {
        Job job = new Job(new Configuration(), "person-text-export");
        job.setMapperClass(CsvMapper.class);
        // Zero reducers make the job map-only, so mapper output goes directly to
        // PersonTextOutputFormat and the output files are named part-m-NNNNN.
        job.setNumReduceTasks(0);
        job.setOutputKeyClass(NullWritable.class);
        job.setOutputValueClass(Person.class);
        job.setOutputFormatClass(PersonTextOutputFormat.class);
        FileInputFormat.addInputPath(job, new Path(input));
        FileOutputFormat.setOutputPath(job, new Path(output));
        // The argument true prints progress while the job runs. The result is false when the job
        // fails, but setup errors such as an existing output directory are thrown instead.
        return job.waitForCompletion(true);
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: PersonTextExport <input.csv> <output-dir>");
            System.exit(1);
        }
        // Both wrong arguments and a failed job end with exit code 1.
        if (!run(args[0], args[1])) {
            System.exit(1);
        }
    }
}
